package org.vd.dragon.data

data class Android(
    val download_url: String,
    val force: Boolean,
    val version: String
) {
    fun hasNewVersion(): Boolean {
        return kotlin.runCatching {
            convertVersion(version) > convertVersion("1.1.2")
        }.getOrDefault(this.version != "1.1.2")
    }

    private fun convertVersion(ver:String):Int {
        var version = ver
        if (version.length != 5) {
            version = if (version.length < 5) {
                version.padEnd(5,'.')
            } else if (ver.length > 5) {
                version.substring(0,5)
            } else {
                "....."
            }
        }
        return  version.replace(".","0").toInt()
    }
}
