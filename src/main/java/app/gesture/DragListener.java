package app.gesture;

/** Notified when the user drags within the view. */
public interface DragListener {
  /**
   * No view is passed, so one listener cannot tell apart drags on several views.
   */
  void onDrag(float dx, float dy);
}
