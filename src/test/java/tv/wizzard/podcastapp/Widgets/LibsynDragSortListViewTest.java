/*
 * Robolectric tests check that LibsynDragSortListView reports touch down and up to a registered
 * listener, and that drag sorting still works while one is set. Each test shows a three-row list
 * in a fresh activity and feeds it synthetic events through touch, while the test itself records
 * callbacks in a shared string.
 */
package tv.wizzard.podcastapp.Widgets;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;
import android.widget.ArrayAdapter;
import com.mobeta.android.dslv.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LibsynDragSortListViewTest implements LibsynDragSortListView.OnTouchListener {
    private LibsynDragSortListView list;
    private final StringBuilder heard = new StringBuilder();

    @Before
    public void showList() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new LibsynDragSortListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
        activity.setContentView(list);
        // Idling the main looper runs layout, so the rows that touch reads with getChildAt exist.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, int row) {
        // The y coordinate lands five pixels inside the given row.
        list.dispatchTouchEvent(obtain(0, 0, action, 10, list.getChildAt(row).getTop() + 5, 0));
    }

    public void onTouchDown() { heard.append("down "); }
    public void onTouchUp() { heard.append("up "); }

    @Test
    public void reportsDownThenUpOrCancel() {
        int[] gesture = {ACTION_DOWN, ACTION_MOVE, ACTION_UP, ACTION_DOWN, ACTION_CANCEL};
        // This pass happens before any listener is set, so it must record nothing; in the next
        // pass, move is ignored and cancel is reported as up.
        for (int action : gesture) touch(action, 0);
        list.setTouchListener(this);
        for (int action : gesture) touch(action, 0);
        assertEquals("down up down up ", heard.toString());
    }

    @Test
    public void dragSortStillRuns() {
        list.setTouchListener(this);
        list.setFloatViewManager(new SimpleFloatViewManager(list));
        list.setDragListener((from, to) -> heard.append(from + ">" + to + " "));
        touch(ACTION_DOWN, 0);
        list.startDrag(0, DragSortListView.DRAG_POS_Y, 0, 0);
        touch(ACTION_MOVE, 2);
        touch(ACTION_UP, 2);
        assertEquals("down 0>2 up ", heard.toString());
    }
}
