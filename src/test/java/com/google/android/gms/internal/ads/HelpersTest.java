/*
 * Tests ProtoHelpers' merge and hash helpers and ThrowableReporter's recording of suppressed
 * exceptions. Text is a minimal message whose merge concatenates, so the result shows which side
 * came first.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;

import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;

public class HelpersTest {
    static final class Text extends ProtoMessages {
        final String s;

        Text(String s) { this.s = s; }

        @Override
        protected ProtoMessages mergeFrom(ProtoMessages o) { return new Text(s + ((Text) o).s); }
    }

    @Test
    public void mergeMessagesNeedsSameType() {
        assertEquals("ab", ((Text) ProtoHelpers.mergeMessages(new Text("a"), new Text("b"))).s);
        ProtoMessages other = new ProtoMessages() {
            @Override
            protected ProtoMessages mergeFrom(ProtoMessages o) { return this; }
        };
        // An anonymous subclass is a different class from Text, so the merge is refused.
        assertThrows(IllegalArgumentException.class, () -> ProtoHelpers.mergeMessages(new Text("a"), other));
    }

    @Test
    public void hashesMatchBoxedHashCodes() {
        // The high word is set so that a plain int cast would give 5. Long.hashCode folds the two
        // halves, 5 ^ 1 = 4, and hashLong must give the same.
        long j = (1L << 32) | 5;
        assertEquals(Long.hashCode(j), ProtoHelpers.hashLong(j));
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        assertEquals(Boolean.hashCode(true), ProtoHelpers.hashBoolean(true));
        assertEquals(Boolean.hashCode(false), ProtoHelpers.hashBoolean(false));
    }

    @Test
    public void reporterRejectsSelfAndNullSuppression() {
        ThrowableReporter r = new ThrowableReporter();
        Throwable t = new Throwable();
        // These are the same rules as Throwable.addSuppressed: a throwable can't suppress itself,
        // and the suppressed one can't be null.
        assertThrows(IllegalArgumentException.class, () -> r.recordSuppressed(t, t));
        assertThrows(NullPointerException.class, () -> r.recordSuppressed(t, null));
    }

    @Test
    public void reporterPrintsEachRecordedSuppression() {
        ThrowableReporter r = new ThrowableReporter();
        Throwable t = new Throwable("main");
        r.recordSuppressed(t, new Exception("first"));
        r.recordSuppressed(t, new Exception("second"));
        StringWriter out = new StringWriter();
        r.printStackTraceWithSuppressed(t, new PrintWriter(out));
        String s = out.toString();
        assertTrue(s.contains("java.lang.Throwable: main"));
        assertTrue(s.contains("Suppressed: java.lang.Exception: first"));
        assertTrue(s.contains("Suppressed: java.lang.Exception: second"));
    }
}
