/*
 * Response envelope: integer code, message, and a nullable Data payload holding nested lists and
 * strings.
 */
package brisaro.grew.subflowervpn.bean

data class UmamgBean(
    val code: Int,
    val data: Data?,
    val msg: String
) {
    data class Data(
        val w: List<W>,
        val l: List<L>,
        val x: String,
        val u: List<String>,
        val o: List<String>,
    ) {
        data class W(
            val s: String,
            val b: String,
            val y: String,
            val n: String,
        )

        /**
         * Same four string fields as W, kept as a separate type.
         */
        data class L(
            val s: String,
            val b: String,
            val y: String,
            val n: String,
        )
    }
}
