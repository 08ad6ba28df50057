/*
 * Wraps one string, set at construction and returned by getText.
 */
package unnamed;

public class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
