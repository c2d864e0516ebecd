/*
 * Holds a class name for an event. The setter returns the same instance so that calls can be
 * chained.
 */
package event;

public class BaseEvent {
    private String className;

    public BaseEvent() {
    }

    public BaseEvent(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public BaseEvent setClassName(String className) {
        this.className = className;
        return this;
    }
}
