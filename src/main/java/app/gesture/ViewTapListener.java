package app.gesture;

import android.view.View;

/** Notified when the user taps within the view. */
public interface ViewTapListener {
  /**
   * The tapped view is passed, so one listener can serve several views.
   */
  void onViewTap(View target, float x, float y);
}
