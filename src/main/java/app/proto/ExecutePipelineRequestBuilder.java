/*
 * Builds ExecutePipelineRequest messages; setPipeline calls copyOnWrite() and then stores the
 * given Pipeline through a static setter, returning this for chaining.
 */
package app.proto;

import com.google.protobuf.p0_2;
import com.google.protobuf.s0_2;

public final class ExecutePipelineRequestBuilder extends p0_2 {

  public ExecutePipelineRequestBuilder setPipeline(Pipeline value) {
    copyOnWrite();
    ExecutePipelineRequest.setPipeline((ExecutePipelineRequest) v, value);
    return this;
  }

  public ExecutePipelineRequestBuilder(s0_2 s0_2) {
    super(s0_2);
  }
}
