/*
 * Saves timer records through the app's own save routine and checks the history panel: the order
 * and text of the list, the item styling, picking a record back into the fields, deleting, and
 * hiding the panel. It also checks that a record with an empty field is refused.
 */
package ct.speedometer.lite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.constants.Colors;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class HistoryTest extends AppTestBase {
    /**
     * The username and password text boxes carry a record's type and time into _savehistoryrecord.
     */
    private void save(String type, String time) throws Exception {
        app._txtusername.setText(type);
        app._txtpassword.setText(time);
        main._savehistoryrecord();
    }

    @Test
    public void historyListsPicksAndDeletesRecords() throws Exception {
        start();
        save("0-100: ", "7.5");
        save("Brake Time: ", "3.2");
        menu(0);
        assertEquals(View.VISIBLE, app._panel1.getObject().getVisibility());
        // Each item joins the id, type and time with "|". The list is newest first, so record 2
        // comes before record 1.
        assertEquals(List.of("2|Brake Time:  | 3.2", "1|0-100:  | 7.5"), history());
        ListView list = app._lvdb.getObject();
        TextView item = (TextView) list.getAdapter().getView(0, null, list);
        assertEquals(Colors.Yellow, item.getCurrentTextColor());
        assertEquals(60, item.getLayoutParams().height);
        // populateItems lays out the list's child views, which performItemClick needs. Position 1
        // is the older 0-100 record, so its type and time go back into the fields.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(1);
        assertEquals("0-100: ", app._txtusername.getText());
        assertEquals("7.5", app._txtpassword.getText());
        click(app._cmddelete);
        assertEquals(List.of(), history());
        click(app._btnpanelhide);
        assertEquals(View.GONE, app._panel1.getObject().getVisibility());
    }

    @Test
    public void recordWithAnEmptyFieldIsRefused() throws Exception {
        start();
        // An empty type brings up the message box, and nothing is stored.
        save("", "7.5");
        AlertDialog box = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("You have to enter all fields", shadowOf(box).getMessage().toString());
        assertEquals(List.of(), history());
    }
}
