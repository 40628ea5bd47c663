/*
 * Holds a nullable fid and authToken pair, with value equality and hashing over both fields.
 */
package app.firebase

class InstallationId
 constructor
(
    public val fid: String?,
    public val authToken: String?)
{
    public override fun equals(other: Any?): Boolean = if(this === other)
        true
    else if(other !is InstallationId)
        false
    else {
        val installationId = other
        if(this.fid != installationId.fid) {
            false
        } else
            if(this.authToken != installationId.authToken) false else true
    }
    // Null fields hash as 0, so an instance with both fields null hashes to 31 * 0 + 0 = 0. Equal
    // instances always hash alike because equals compares the same two fields.
    public override fun hashCode(): Int {
        var result = this.fid?.hashCode() ?: 0
        result = 31 * result + (this.authToken?.hashCode() ?: 0)
        return result
    }
    // Null fields appear as the text null.
    public override fun toString(): String =
        ('F'.toString() + "irebaseInstallationId(fid=") + this.fid + ", authToken=" + this.authToken + ')'
}
