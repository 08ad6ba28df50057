package io.noties.markwon.html;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;

/**
 * Stand-in for Markwon's HTML plugin (io.noties.markwon:html is not served). The real plugin
 * renders inline HTML tags; this one turns line breaks and paragraph ends into newlines and drops
 * the other tags before parsing, so offer copy shows as plain Markdown text.
 */
public class HtmlPlugin extends AbstractMarkwonPlugin {

    @NonNull
    public static HtmlPlugin create() {
        return new HtmlPlugin();
    }

    @NonNull
    @Override
    public String processMarkdown(@NonNull String markdown) {
        return markdown
                .replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("(?i)</p\\s*>", "\n\n")
                .replaceAll("<[^>]+>", "");
    }
}
