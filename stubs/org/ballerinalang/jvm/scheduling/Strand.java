// Stand-in for the runtime's strand: only the state that the compiled module reads and sets.
package org.ballerinalang.jvm.scheduling;

import org.ballerinalang.jvm.values.api.BError;

/**
 * One line of execution. A function that yields pushes its frame onto frames at resumeIndex; the
 * next call pops it again.
 */
public class Strand {

    public boolean cancel;

    public int resumeIndex;

    public Object[] frames = new Object[100];

    public boolean blockedOnExtern;

    public BError panic;

    public Object returnValue;

    /** Set by the scheduler when the strand must yield; nothing in this stand-in sets it. */
    public boolean yielded;

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }

    public boolean isYielded() {
        return yielded;
    }
}
