/*
 * Fills a Target message through chained setters; every one calls copyOnWrite() before passing the
 * cast message to a static Target setter, and most pass their argument through unchanged.
 */
package app.proto;

import com.google.protobuf.p0_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.z2_2;

/**
 * Builder for {@link Target} messages.
 */
public final class TargetBuilder extends p0_2 {

  public TargetBuilder setQuery(StructuredQuery value) {
    copyOnWrite();
    Target.setQuery((Target) v, value);
    return this;
  }

  /**
   * The PipelineQueryBuilder is built when this method is called, and its result is cast to
   * PipelineQuery before being stored.
   */
  public TargetBuilder setPipelineQuery(PipelineQueryBuilder builder) {
    copyOnWrite();
    Target.setPipelineQuery((Target) v, (PipelineQuery) builder.build());
    return this;
  }

  public TargetBuilder setDocuments(app.proto.DocumentsTarget value) {
    copyOnWrite();
    Target.setDocuments((Target) v, value);
    return this;
  }

  public TargetBuilder setResumeToken(com.google.protobuf.t_2 value) {
    copyOnWrite();
    Target.setResumeToken((Target) v, value);
    return this;
  }

  public TargetBuilder setReadTime(z2_2 value) {
    copyOnWrite();
    Target.setReadTime((Target) v, value);
    return this;
  }

  public TargetBuilder setTargetId(int value) {
    copyOnWrite();
    Target.setTargetId((Target) v, value);
    return this;
  }

  /**
   * Like setPipelineQuery, this builds its argument at call time and casts the result to u0_2
   * before Target stores it.
   */
  public TargetBuilder setExpectedCount(com.google.protobuf.t0_2 value) {
    copyOnWrite();
    Target.setExpectedCount((Target) v, (com.google.protobuf.u0_2) value.build());
    return this;
  }

  public TargetBuilder(s0_2 s0_2) {
    super(s0_2);
  }
}
