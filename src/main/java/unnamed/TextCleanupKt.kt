/*
 * Provides string helpers that delete escape characters, unicode escape runs and trademark signs.
 */
package unnamed

fun String.removeEscapeCharacters(): String {
    // This regex matches one literal backslash, so every backslash is removed.
    return this.replace("\\\\".toRegex(), "")
        .replace("\"", "")
        .replace("\b", "")
        .replace("\r", "")
        .replace("\t", "")
        .trim { it <= ' ' }
}

fun String.stripUnicodeEscapes(): String {
    var string = this
    var unicodeStart = string.indexOf("\\u")
    while (unicodeStart > -1) {
        var unicodeEnd = string.substring(unicodeStart).indexOf(" ") + unicodeStart - 1
        unicodeEnd = unicodeEnd.coerceAtLeast(unicodeStart)
        string = string.removeRange(unicodeStart..unicodeEnd)
        unicodeStart = string.indexOf("\\u")
    }

    string = string.replace("™", "")
    string = string.replace("®", "")

    return string
}
