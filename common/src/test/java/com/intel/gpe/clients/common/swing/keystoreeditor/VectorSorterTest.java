/*
 * Checks VectorSorter's main program and its sort methods. The first test captures System.err,
 * which is where main prints, and restores it in a finally. It expects exactly two lines: a
 * bracketed list of 16 items, then the same items in reverse order. The second test checks
 * ascending as the default, descending with false, and ordering of lists, which are not
 * Comparable, by their text.
 */
package com.intel.gpe.clients.common.swing.keystoreeditor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class VectorSorterTest {

    /** Job 6: the program prints its vector, then the same vector sorted descending. */
    @Test
    public void programPrintsVectorThenDescending() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            VectorSorter.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        String[] lines = out.toString().trim().split("\\R");
        assertEquals(2, lines.length);
        // The brackets are stripped and the line is split on ", ", the separator List.toString
        // uses. The parsed items are strings, so the reverse sort here compares them as text.
        List<String> items = Arrays.asList(lines[0].substring(1, lines[0].length() - 1).split(", "));
        assertEquals(16, items.size());
        Collections.sort(items, Collections.reverseOrder());
        assertEquals(items.toString(), lines[1]);
    }

    /** Job 6: Comparable elements sort naturally, others by their text, both ways. */
    @Test
    public void sortsComparablesAndOthersByText() {
        Vector<Object> numbers = new Vector<Object>(Arrays.asList(10, 9, 100));
        // 10, 9, 100 come back as 9, 10, 100, so Integers compare as numbers; as text, "100" would
        // come before "9".
        assertEquals(Arrays.asList(9, 10, 100), VectorSorter.sort(numbers));
        assertEquals(Arrays.asList(100, 10, 9), VectorSorter.sort(numbers, false));

        List<String> b = Arrays.asList("b"), a = Arrays.asList("a"), c = Arrays.asList("c");
        Vector<Object> lists = new Vector<Object>(Arrays.asList(b, c, a));
        // Lists compare by their text, "[a]", "[b]" and "[c]", which gives a, b, c ascending.
        assertEquals(Arrays.asList(a, b, c), VectorSorter.sort(lists, true));
        assertEquals(Arrays.asList(c, b, a), VectorSorter.sort(lists, false));
    }
}
