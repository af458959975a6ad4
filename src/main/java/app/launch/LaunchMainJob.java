package app.launch;

import e.d.b.b.a.w.b.e1;

import f.j.d_2;
import f.j.i.a.e_2;
import f.j.i.a.h_2;
import f.l.a.c_2;

@e_2(c = "com.garnefen.fbvideodownloader.extensions.ContextKt$launchMain$1", f = "Context.kt", l = {}, m = "invokeSuspend")
public final class LaunchMainJob extends h_2 implements c_2 {

    public final f.l.a.a<f.h_2> block;

    // Calls the captured block exactly once and returns the unit value; the continuation's context
    // is read but not used.
    @Override
    public Object e(Object obj, Object obj2) {
        d_2 continuation = (d_2) obj2;
        f.l.a.a<f.h_2> block = this.block;
        if (continuation != null) {
            continuation.getContext();
        }
        f.h_2 unit = f.h_2.a;
        e1.J0(unit);
        block.b();
        return unit;
    }

    // Each new completion gets a fresh job, but all of them share the same block.
    @Override
    public final d_2<f.h_2> b(Object obj, d_2<?> completion) {
        return (d_2<f.h_2>) (d_2) new LaunchMainJob(block, (d_2) completion);
    }

    @Override
    public final Object g(Object obj) {
        e1.J0(obj);
        block.b();
        return f.h_2.a;
    }

    public LaunchMainJob(f.l.a.a<f.h_2> block2, d_2<? super LaunchMainJob> continuation) {
        super(2, (d_2) continuation);
        this.block = block2;
    }
}
