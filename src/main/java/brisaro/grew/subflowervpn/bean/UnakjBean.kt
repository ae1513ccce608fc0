/*
 * Mutable holder whose defaults let it be built empty, then filled.
 */
package brisaro.grew.subflowervpn.bean

data class UnakjBean(
    var app: Long = 0,
    var t: Int = 0,
    var source: SourceDTO? = null
) {
    data class SourceDTO(
        var data: String? = "",
        var nonce: String? = ""
    )
}
