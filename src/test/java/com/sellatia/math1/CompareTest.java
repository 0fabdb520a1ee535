/*
 * Checks Compare.compare1(correct, typed): it accepts extra spaces, case, a 2 for ², dropped bars,
 * a leading plus, a missing "+ c" and "-csc2" for "-csc²x", and refuses a flipped sign or a blank
 * answer.
 */
package com.sellatia.math1;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CompareTest {

    @Test
    public void eachStageAcceptsWhatTheStagesBeforeItRefuse() {
        assertTrue(Compare.compare1("sec²x", "  SEC2X "));
        assertTrue(Compare.compare1("ln|secx + tanx| + c", "ln secx+tanx +c"));
        assertTrue(Compare.compare1("cosx", "+cosx"));
        assertTrue(Compare.compare1("sinx + c", "sinx"));
        assertTrue(Compare.compare1("-csc²x", "-csc2"));
    }

    @Test
    public void refusesAWrongSignAndABlankAnswer() {
        assertFalse(Compare.compare1("-cosx + c", "cosx + c"));
        assertFalse(Compare.compare1("sinx + c", "   "));
    }
}
