/*
 * Checks what table cell wrappers show and how they sort. Attribute cells turn three permission
 * flags and an owner flag into four letters. A time cell without a calendar prints "---" and sorts
 * after cells that have times. Node cells sort by the text the node was built with.
 */
package com.intel.gpe.clients.common.swing.tables.wrappers;

import static org.junit.Assert.*;

import com.intel.gpe.clients.api.Permissions;
import com.intel.gpe.clients.common.swing.targetsystemchooser.RegistryNode;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class TableCellsTest {

    /** Job 4: permissions and owner flag as four letters. */
    @Test
    public void attributesShowLetters() {
        // An anonymous permissions object that is readable and executable but not writable.
        Permissions readExecute = new Permissions() {
            public boolean getReadable() {
                return true;
            }

            public boolean getWritable() {
                return false;
            }

            public boolean getExecutable() {
                return true;
            }
        };
        // One position per flag in order read, write, execute, owner, with '-' where a flag is
        // false: true, false, true and owner false give "r-x-".
        assertEquals("r-x-", new AttributesEntryWrapper(readExecute, false).toString());
    }

    /** Job 4: no time shows "---" and sorts after set times. */
    @Test
    public void missingTimeSortsLast() {
        // A null calendar marks a missing time.
        TimeEntryWrapper none = new TimeEntryWrapper(null);
        TimeEntryWrapper early = new TimeEntryWrapper(new GregorianCalendar(2000, Calendar.JANUARY, 1));
        TimeEntryWrapper late = new TimeEntryWrapper(new GregorianCalendar(2001, Calendar.JANUARY, 1));
        assertEquals("---", none.toString());
        // The list starts in no order; sorting must put the earlier time first, then the later
        // one, and the missing time last.
        List<TimeEntryWrapper> cells = Arrays.asList(none, late, early);
        Collections.sort(cells);
        assertEquals(Arrays.asList(early, late, none), cells);
    }

    /** Job 4: nodes sort by their text. */
    @Test
    public void nodesSortByText() {
        // Only the fifth constructor argument differs, and "b" is listed first, so the sort must
        // order by that text.
        NodeEntryWrapper b = new NodeEntryWrapper(new RegistryNode(null, null, null, null, "b", null, null));
        NodeEntryWrapper a = new NodeEntryWrapper(new RegistryNode(null, null, null, null, "a", null, null));
        List<NodeEntryWrapper> cells = Arrays.asList(b, a);
        Collections.sort(cells);
        assertEquals(Arrays.asList(a, b), cells);
    }
}
