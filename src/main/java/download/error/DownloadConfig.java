package download.error;

/**
 * The download error texts as Koin hands them out (ProductErrorMapper is the one that stands behind it).
 */
public interface DownloadConfig
{
}
