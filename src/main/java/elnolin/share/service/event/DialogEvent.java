/*
 * Immutable event that pairs an event name with a data string. The constants name the dialog,
 * session, restart and quit situations that handlers post on the application's event bus.
 */
package elnolin.share.service.event;

public class DialogEvent {

    // 事件

    public static final String SHOW_DIALOG_EXCEPTION = "show_dialog_exception";
    public static final String SHOW_DEFAULT_DIALOG_EXCEPTION = "show_default_dialog_exception";
    public static final String SESSION_TIME_OUT = "session_time_out";
    public static final String RESTART_APP = "RESTART_APP";
    public static final String QUIT_EVENT = "quit_event";
    public static final String NO_TOUCH_TIME_OUT = "no_touch_time_out";

    private final String eventName;

    private final String eventData;

    /**
     * With only a name, the name is stored as the data too, so getEventData returns the same
     * string as getEventName.
     */
    public DialogEvent(String event) {
        this.eventName = event;
        this.eventData = event;
    }

    public DialogEvent(String event, String data) {
        this.eventName = event;
        this.eventData = data;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventData() {
        return eventData;
    }
}
