/*
 * Holds the resume state of RequestService.requestCatchingForResult. On resume it stores the
 * result, sets the top bit of label and calls requestCatchingForResult again, passing null for the
 * block and itself as the continuation.
 */
package requests;

import n10.f_2;

import p10.d_2;

import z10.o_2;

// Holds the suspended state of a requestCatchingForResult call.
public final class RequestCatchingForResultContinuation extends d_2 {
  public o_2 block;
  public int label;
  public Object result;

  public RequestCatchingForResultContinuation(RequestService requestservice, f_2 continuation) {
    super(continuation);
    owner = requestservice;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Only the sign bit is set, so the lower bits of label survive; for example 2 becomes
    // -2147483646.
    label |= 0x80000000;
    return owner.requestCatchingForResult(null, this);
  }

  public final RequestService owner;
  public RequestService service;
}
