/*
 * Records one registered conversion from a source class to a target class, along with the
 * transcoder that performs it.
 */
package glide.transcode;

public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final Transcoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, Transcoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }

    /**
     * Matches when the requested source is a subtype of this entry's source, and this entry's
     * target is a subtype of the requested target. For example, a Bitmap to byte[] entry handles a
     * request for Bitmap to Object.
     */
    public boolean handles(Class<?> fromClass, Class<?> toClass) {
        return this.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(this.toClass);
    }
}
