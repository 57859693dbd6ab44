// Stand-in for the background-task helper's unit of work (no registry here serves the library).
package com.c;

public abstract class b_2 {
    /** The work; runs off the main thread. */
    public abstract Object b() throws Exception;
}
