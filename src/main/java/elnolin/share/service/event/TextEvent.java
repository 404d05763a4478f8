/*
 * Mutable event wrapping one text value.
 */
package elnolin.share.service.event;

public class TextEvent {
    private String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
