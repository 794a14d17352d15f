/*
 * Checks that the OK, OK/Cancel and Yes/No wrappers report the button that was pressed, using
 * PressingMessageProvider to press it. The shared panel's applyValues returns the apply field and
 * its cancelValues counts calls. Tests therefore set apply before pressing OK and read cancels
 * afterwards.
 */
package com.intel.gpe.clients.common.swing.wrappers;

import static org.junit.Assert.*;

import com.intel.gpe.util.swing.controls.configurable.GPEPanelResult;

import java.awt.Component;

import javax.swing.JLabel;

import org.junit.Test;

public class WrappersTest {

    /**
     * False unless a test sets it, so OK on an OK/Cancel wrapper is refused by default.
     */
    private boolean apply;
    private int cancels;
    /**
     * The panel supplies only a label and no buttons, so every button the provider finds belongs
     * to the wrapper.
     */
    private OKCancelPanel panel = new OKCancelPanel() {
        public boolean applyValues() {
            return apply;
        }

        public boolean cancelValues() {
            cancels++;
            return true;
        }

        public Component getComponent() {
            return new JLabel("question");
        }
    };

    /** Job 3: each wrapper reports the pressed button. */
    @Test
    public void wrappersReportThePressedButton() {
        // OKWrapper reports OK after its button is pressed while apply is still false.
        OKWrapper ok = new OKWrapper(null, "t", panel);
        new PressingMessageProvider("OK").show(ok);
        assertEquals(GPEPanelResult.OK, ok.getResult());

        // From here on applyValues returns true, so pressing OK closes the OK/Cancel wrapper.
        apply = true;
        OKCancelWrapper okCancel = new OKCancelWrapper(null, "t", panel);
        PressingMessageProvider pressOK = new PressingMessageProvider("OK");
        pressOK.show(okCancel);
        assertTrue(pressOK.closed);
        assertEquals(GPEPanelResult.OK, okCancel.getResult());

        okCancel = new OKCancelWrapper(null, "t", panel);
        // Cancel gives the CANCEL result and calls cancelValues once.
        new PressingMessageProvider("Cancel").show(okCancel);
        assertEquals(GPEPanelResult.CANCEL, okCancel.getResult());
        assertEquals(1, cancels);

        // showConfirmation returns the answer matching the label the provider presses.
        assertEquals(GPEPanelResult.YES, YesNoWrapper.showConfirmation(null, "t", "h", "Sure?", new PressingMessageProvider("Yes")));
        assertEquals(GPEPanelResult.NO, YesNoWrapper.showConfirmation(null, "t", "h", "Sure?", new PressingMessageProvider("No")));
    }

    /** OK that the panel refuses keeps the wrapper open; closing the window cancels. */
    @Test
    public void refusedOKKeepsOpenAndClosingCancels() {
        // In this fresh test instance apply is false, so OK is refused: the wrapper stays open and
        // nothing is cancelled.
        OKCancelWrapper wrapper = new OKCancelWrapper(null, "t", panel);
        PressingMessageProvider pressOK = new PressingMessageProvider("OK");
        pressOK.show(wrapper);
        assertFalse(pressOK.closed);
        assertEquals(0, cancels);
        // Closing the panel directly counts as a cancel: the result is CANCEL and cancelValues
        // runs once.
        wrapper.closePanel();
        assertEquals(GPEPanelResult.CANCEL, wrapper.getResult());
        assertEquals(1, cancels);
        // A provider with no labels presses nothing, and the confirmation then returns NO.
        assertEquals(GPEPanelResult.NO, YesNoWrapper.showConfirmation(null, "t", "h", "Sure?", new PressingMessageProvider()));
    }
}
