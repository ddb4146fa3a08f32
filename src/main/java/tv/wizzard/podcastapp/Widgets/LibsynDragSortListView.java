/*
 * A drag-sort list view that reports the start and end of each touch gesture to one optional
 * listener, then passes every event to the parent list so its usual drag and scroll handling still
 * runs. Down calls onTouchDown; up and cancel both call onTouchUp, so a listener gets a closing
 * call even when the gesture is cancelled.
 */
package tv.wizzard.podcastapp.Widgets;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.mobeta.android.dslv.DragSortListView;

public class LibsynDragSortListView extends DragSortListView {

    // Custom defined events
    public interface OnTouchListener{
        void onTouchDown();
        void onTouchUp();
    }

    /**
     * Null until setTouchListener is called; each callback is null-checked, so events flow through
     * without a listener.
     */
    private LibsynDragSortListView.OnTouchListener mTouchListener;
    private String TAG = "LibsynDragSortListView";

    public LibsynDragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(LibsynDragSortListView.OnTouchListener listener){
        mTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = MotionEventCompat.getActionMasked(event);

        switch(action) {
            case (MotionEvent.ACTION_DOWN) :
                Log.d(TAG,"Action was DOWN");
                if (mTouchListener != null){
                    mTouchListener.onTouchDown();
                }
                break;
            case (MotionEvent.ACTION_MOVE) :
                Log.d(TAG,"Action was MOVE");
                break;
            case (MotionEvent.ACTION_UP) :
                Log.d(TAG,"Action was UP");
                if (mTouchListener != null){
                    mTouchListener.onTouchUp();
                }
                break;
            // Cancel is reported as up, so a listener that reacted to down still gets its matching
            // end call.
            case (MotionEvent.ACTION_CANCEL) :
                Log.d(TAG,"Action was CANCEL");
                if (mTouchListener != null){
                    mTouchListener.onTouchUp();
                }
                break;
            case (MotionEvent.ACTION_OUTSIDE) :
                Log.d(TAG,"Movement occurred outside bounds of current screen element");
                break;
            default:
                break;
        }
        // The callbacks never consume the event; the parent's result is returned unchanged.
        return super.onTouchEvent(event);
    }
}
