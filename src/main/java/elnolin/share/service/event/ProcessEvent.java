/*
 * Immutable event naming a progress indicator action. Handlers post PROCESS_DISMISS before session
 * or restart dialogs.
 */
package elnolin.share.service.event;

public class ProcessEvent {

    // 事件

    public static final String PROCESS_SHOW = "PROCESS_SHOW";
    public static final String PROCESS_DISMISS = "PROCESS_DISMESS";

    private final String eventName;

    public ProcessEvent(String event) {
        this.eventName = event;
    }

    public String getEventName() {
        return eventName;
    }

}
