/*
 * Coroutine body that runs a stored Function0 block and returns Unit. invokeSuspend first passes
 * the resume result to ResultKt.throwOnFailure, so a failed result is rethrown and the block does
 * not run. invoke runs the block directly, and create wraps the same block in a new instance for
 * each start.
 */
package app.launch;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.garnefen.fbvideodownloader.extensions.ContextKt$launchMain$1", f = "Context.kt", l = {}, m = "invokeSuspend")
public final class LaunchMainJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final kotlin.jvm.functions.Function0<Unit> block;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        kotlin.jvm.functions.Function0<Unit> block = this.block;
        if (continuation != null) {
            continuation.getContext();
        }
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        block.invoke();
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each call gives back a new instance bound to the given completion that shares this
        // block.
        return (Continuation<Unit>) (Continuation) new LaunchMainJob(block, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        block.invoke();
        return Unit.INSTANCE;
    }

    // The arity of 2 passed to the superclass matches the two parameters of invoke.
    public LaunchMainJob(kotlin.jvm.functions.Function0<Unit> block2, Continuation<? super LaunchMainJob> continuation) {
        super(2, (Continuation) continuation);
        this.block = block2;
    }
}
