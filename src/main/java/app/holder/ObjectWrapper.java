/*
 * Keeps one of several unrelated objects in value and tags it with an int kind, which each
 * constructor sets. The methods cast value to the type they expect, so callers may only use the
 * ones that match the constructor they used. Kind 12 holds a b_2 fling calculator used by d, k, l
 * and m. Kind 18 holds a D5.d_2 that a, c, h, o and u delegate to. Kinds 15 and 16 hold springs
 * read through getItem, and onComplete expects value to be a k_2 continuation.
 */
package app.holder;

import C1.c_2;

import C2.b_2;

import Xe.Q_2;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import g1.W0_2;

import gg.k_2;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pf.q_2;

import tg.d_2;

import v.f_2;

import v0.Z0_2;

import w2.h_2;

import x.X_2;
import x.Y_2;
import x.h0;

import y.E_2;
import y.F_2;
import y.G_2;
import y.M0_2;
import y.O0_2;
import y.s_2;
import y.t_2;

import app.text.paint.j_2;

import y2.g_2;

public final class ObjectWrapper implements OnCompleteListener, Q_2, F_2, O0_2 {
    public final int kind;
    public Object value;

    /**
     * Kind 12: field a of the calculator comes from h0.a, and field b scales density.d() by the
     * constants below.
     */
    public ObjectWrapper(c_2 density) {
        this.kind = 12;
        float f = h0.a;
        b_2 flingCalculator = new b_2();
        flingCalculator.a = f;
        float d = density.d();
        float f2 = Y_2.a;
        // gravity (in/s^2) converted to pixels for the given density
        flingCalculator.b = d * 386.0878f * 160.0f * 0.84f;
        this.value = flingCalculator;
    }

    /**
     * Kind 14: fArr holds interval bounds, so {0, 0.5, 1} gives two intervals. iArr holds one mode
     * code per interval, and fArr2 holds one coordinate array per bound, read in adjacent pairs.
     */
    public ObjectWrapper(int[] iArr, float[] fArr, float[][] fArr2) {
        this.kind = 14;
        int length = fArr.length - 1;
        t_2[][] arcs = new t_2[length][];
        int i = 1;
        int mode = 1;
        // Codes 0, 4 and 5 set modes 3, 4 and 5. Codes 1 and 2 set both i and mode to 1 or 2. Code
        // 3 flips i between 1 and 2, so {3, 3} yields 2 then 1 because i starts at 1. Unknown
        // codes keep the previous mode.
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = iArr[i2];
            if (i3 == 0) {
                mode = 3;
            } else if (i3 == 1) {
                i = 1;
                mode = i;
            } else if (i3 == 2) {
                i = 2;
                mode = i;
            } else if (i3 == 3) {
                // alternates with the previous direction
                i = i != 1 ? 1 : 2;
                mode = i;
            } else if (i3 == 4) {
                mode = 4;
            } else if (i3 == 5) {
                mode = 5;
            }
            float[] fArr3 = fArr2[i2];
            float[] fArr4 = fArr2[i2 + 1];
            float f = fArr[i2];
            float f2 = fArr[i2 + 1];
            // A coordinate array of length 4 gives two segments, each taking an (x, y) pair at
            // indexes (0, 1) or (2, 3) from both the start array and the end array.
            int size = fArr3.length / 2;
            int size2 = fArr3.length % 2;
            int i7 = size + size2;
            t_2[] segments = new t_2[i7];
            for (int i8 = 0; i8 < i7; i8++) {
                int i9 = i8 * 2;
                int i10 = i9 + 1;
                float f3 = fArr3[i9];
                float f4 = fArr3[i10];
                float f5 = fArr4[i9];
                float f6 = fArr4[i10];
                segments[i8] = new t_2(mode, f, f2, f3, f4, f5, f6);
            }
            arcs[i2] = segments;
        }
        this.value = arcs;
    }

    /**
     * Kinds 9, 11 and 13 get a HashMap, a LinkedHashSet and null. Every other kind gets
     * m4.a_2(11).
     */
    public ObjectWrapper(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                new f_2(0);
                this.value = new HashMap<>();
                return;
            case 11:
                this.value = new LinkedHashSet<>();
                return;
            case 13:
                this.value = null;
                return;
            default:
                this.value = new m4.a_2(11);
                return;
        }
    }

    /**
     * value stays null here.
     */
    public ObjectWrapper(int i, boolean z) {
        this.kind = i;
    }

    public ObjectWrapper(EditText editText) {
        this.kind = 21;
        this.value = new W0_2(editText);
    }

    public ObjectWrapper(TextView textView) {
        this.kind = 22;
        this.value = new g_2(textView);
    }

    /**
     * With no core threads, an unbounded maximum and a SynchronousQueue handoff, each task that no
     * idle thread takes starts a new thread, and idle threads end after 60 seconds.
     */
    public ObjectWrapper(d_2 threadFactory) {
        this.kind = 10;
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * A non-null threshold gives one spring per dimension (kind 15). Otherwise a single spring
     * with threshold 0.01 is used (kind 16).
     */
    public ObjectWrapper(float dampingRatio, float stiffness, s_2 visibilityThreshold) {
        this.kind = 18;
        int[] iArr = M0_2.a;
        ObjectWrapper objectWrapper = visibilityThreshold != null ? new ObjectWrapper(visibilityThreshold, dampingRatio, stiffness) : new ObjectWrapper(dampingRatio, stiffness);
        this.value = new D5.d_2(objectWrapper);
    }

    /**
     * The count comes from visibilityThreshold.b(), and spring i takes threshold component a(i).
     */
    public ObjectWrapper(s_2 visibilityThreshold, float dampingRatio, float stiffness) {
        this.kind = 15;
        int b = visibilityThreshold.b();
        G_2[] springs = new G_2[b];
        for (int i = 0; i < b; i++) {
            springs[i] = new G_2(dampingRatio, stiffness, visibilityThreshold.a(i));
        }
        this.value = springs;
    }

    public ObjectWrapper(float dampingRatio, float stiffness) {
        this.kind = 16;
        this.value = new G_2(dampingRatio, stiffness, 0.01f);
    }

    @Override
    public boolean a() {
        ((D5.d_2) this.value).getClass();
        return false;
    }

    @Override
    public long c(s_2 initialValue, s_2 initialVelocity, s_2 targetValue) {
        return ((D5.d_2) this.value).c(initialValue, initialVelocity, targetValue);
    }

    /**
     * Nanoseconds become whole milliseconds, then a fraction of the fling duration c, so 250 ms of
     * 1000 ms gives 0.25. A zero duration uses 1.0. The result is play_position offset by sign(a)
     * times b times the curve value a(f).a.
     */
    @Override
    public float d(float play_position, float velocity, long timeFromSpecifiedInstants) {
        long j = timeFromSpecifiedInstants / 1000000;
        X_2 flingInfo = ((b_2) this.value).a(velocity);
        long j2 = flingInfo.c;
        float f = j2 > 0 ? (((float) j) / ((float) j2)) : 1.0f;
        return (Math.signum(flingInfo.a) * flingInfo.b * x.b_2.a(f).a) + play_position;
    }

    @Override
    public float e() {
        return 0.0f;
    }

    public void checkValue() {
        ((v0.t_2) this.value).getClass();
    }

    /**
     * Kind 15 indexes the spring array, kind 16 ignores i, and other kinds cast value directly.
     */
    public E_2 getItem(int i) {
        switch (this.kind) {
            case 15:
                return ((G_2[]) this.value)[i];
            case 16:
                return (G_2) this.value;
            default:
                return (E_2) this.value;
        }
    }

    @Override
    public s_2 h(long timeFromSpecifiedInstants, s_2 initialValue, s_2 initialVelocity, s_2 targetValue) {
        return ((D5.d_2) this.value).h(timeFromSpecifiedInstants, initialValue, initialVelocity, targetValue);
    }

    /**
     * When h_2 reports state 1, a fixed j_2(true) is returned. Otherwise a state starting at false
     * is returned after a y1.f_2 holding it and this wrapper is passed to h.
     */
    public Z0_2 getResult() {
        h_2 instance = h_2.a();
        if (instance.c() == 1) {
            return new j_2(true);
        }
        v0.h0 state = v0.b_2.x(Boolean.FALSE);
        instance.h(new y1.f_2(state, this));
        return state;
    }

    @Override
    public long k(float velocity) {
        // The exponent gives seconds, which become milliseconds and are truncated to long before
        // the final scaling to nanoseconds, so parts of a millisecond are dropped.
        return ((long) (Math.exp(((b_2) this.value).b(velocity) / (Y_2.a - 1.0d)) * 1000.0d)) * 1000000;
    }

    @Override
    public float l(float play_position, float velocity) {
        b_2 calculator = (b_2) this.value;
        double b = calculator.b(velocity);
        double d = Y_2.a;
        double d2 = calculator.a * calculator.b;
        // The distance is a times b times exp(Y/(Y-1) times b(velocity)), signed by the velocity
        // direction and added to the start position.
        float distance = (float) (Math.exp((d / (d - 1.0d)) * b) * d2);
        return (Math.signum(velocity) * distance) + play_position;
    }

    /**
     * This uses the same time fraction as d. The curve slope a(f).b, times the distance b, divided
     * by the duration in milliseconds and multiplied by 1000, gives units per second.
     */
    @Override
    public float m(long timeFromSpecifiedInstants, float velocity) {
        long j = timeFromSpecifiedInstants / 1000000;
        X_2 flingInfo = ((b_2) this.value).a(velocity);
        long j2 = flingInfo.c;
        float f = j2 > 0 ? (((float) j) / ((float) j2)) : 1.0f;
        float speed = x.b_2.a(f).b;
        return ((Math.signum(flingInfo.a) * speed * flingInfo.b) / ((float) j2)) * 1000.0f;
    }

    @Override
    public s_2 o(s_2 targetValue, s_2 currentVelocity, s_2 currentValue) {
        return ((D5.d_2) this.value).o(targetValue, currentVelocity, currentValue);
    }

    @Override
    public void onComplete(Task task) {
        k_2 continuation = (k_2) this.value;
        Exception exc = task.getException();
        // A failure resumes the continuation with k0.d_2.f(exc), cancellation calls j(null), and
        // success resumes it with the task result.
        if (exc != null) {
            continuation.resumeWith(k0.d_2.f(exc));
        } else if (task.isCanceled()) {
            continuation.j(null);
        } else {
            continuation.resumeWith(task.getResult());
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Kind 5 prints the owner followed by the key set of the map that a.a_2.L reads from
            // owner.o and q_2.C[0].
            case 5:
                q_2 owner = (q_2) this.value;
                return owner + ": " + ((Map) a.a_2.L(owner.o, q_2.C[0])).keySet();
            default:
                return super.toString();
        }
    }

    @Override
    public s_2 u(long timeFromSpecifiedInstants, s_2 initialValue, s_2 initialVelocity, s_2 targetValue) {
        return ((D5.d_2) this.value).u(timeFromSpecifiedInstants, initialValue, initialVelocity, targetValue);
    }
}
