package com.sap.ve;

public class DVLLibrary {
    /**
     * Passed unchanged to every native call; it holds 0 only until the constructor sets it.
     */
    private long m_handle = 0;

    public  DVLLibrary(long handle)
    {
        m_handle = handle;
    }

    /**
     * Retrieves the thumbnail of a model (image data comes in a SDVLImage object)
     * @param url the query URL of the model
     * @param thumbnail receives the thumbnail image data
     * @return DVLRESULT
     */
    public DVLTypes.DVLRESULT RetrieveThumbnail(String url, SDVLImage thumbnail)
    {
        // The native side fills thumbnail; only the int status comes back.
        int res = nativeRetrieveThumbnail(m_handle, url, thumbnail);
        return DVLTypes.DVLRESULT.fromInt(res);
    }


    private static native int nativeRetrieveThumbnail(long libraryHandle, String url, Object thumbnail);
}
