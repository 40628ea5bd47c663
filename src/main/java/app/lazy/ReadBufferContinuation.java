/*
 * Continuation that resumes BufferUtils.readBuffer: on resume it stores the result, sets the sign
 * bit of label and re-enters readBuffer with itself, passing null as the first argument.
 */
package app.lazy;

import app.io.ReadCallback;

import f60.l_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadBufferContinuation extends ContinuationImpl {
    // State kept across suspension of readBuffer
    public ReadCallback onRead;
    public l_2 bufferSource;
    public Object result;
    public int label;

    public ReadBufferContinuation(Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return BufferUtils.readBuffer(null, this);
    }
}
