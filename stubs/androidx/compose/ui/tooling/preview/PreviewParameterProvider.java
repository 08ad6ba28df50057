package androidx.compose.ui.tooling.preview;

import kotlin.sequences.Sequence;

/**
 * Stand-in for Compose UI tooling's {@code PreviewParameterProvider} (ui-tooling-preview is not
 * served): supplies the sample values a preview is drawn with.
 */
public interface PreviewParameterProvider<T> {
    Sequence<T> getValues();

    default int getCount() {
        int count = 0;
        for (java.util.Iterator<T> it = getValues().iterator(); it.hasNext(); it.next()) {
            count++;
        }
        return count;
    }
}
