package app.proto;

import com.google.protobuf.p0_2;
import com.google.protobuf.s0_2;

/**
 * Builder for {@link DocumentsTarget} messages.
 */
public final class DocumentsTargetBuilder extends p0_2 {

  /**
   * @param value The document name to add.
   * @return This builder for chaining.
   */
  public DocumentsTargetBuilder addDocuments(String value) {
    // Calls copyOnWrite before adding, like the other setters, and returns this so additions
    // chain.
    copyOnWrite();
    DocumentsTarget.addDocuments((DocumentsTarget) v, value);
    return this;
  }

  public DocumentsTargetBuilder(s0_2 s0_2) {
    super(s0_2);
  }
}
