/*
 * Holds a nickname with its access codes, and compares requests by content.
 */
package app.model2

class AccessRequest(val nickname: String, val accessCodes: List<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessRequest) return false
        if (nickname != other.nickname) return false
        // List equality is order-sensitive, so the same codes in a different order make the
        // requests unequal.
        if (accessCodes != other.accessCodes) return false
        return true
    }

    override fun hashCode(): Int {
        var result = nickname.hashCode()
        // Combines both fields with the factor 31, so equal requests always get equal hash codes.
        result = 31 * result + accessCodes.hashCode()
        return result
    }

    override fun toString(): String {
        return "RequestAccessCredentials(nickname=$nickname, accessCodes=$accessCodes)"
    }
}
