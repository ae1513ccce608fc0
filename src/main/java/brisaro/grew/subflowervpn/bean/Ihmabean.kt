/*
 * Mutable response model: an integer code, a message and a Data payload holding one list of R
 * records and one list of D records.
 */
package brisaro.grew.subflowervpn.bean

data class Ihmabean(
    var code: Int,
    var data: Data,
    var msg: String
) {
    data class Data(
        var r: List<R>,
        var d: List<D>
    )

    data class R(
        var i: String,
        var k: String,
        var m: Int,
        var a: Int,
        var z: String,
        var h: Int,
        var q: Boolean
    )

    data class D(
        var s: Int,
        var j: Int,
        var w: Int,
        var o: Int,
        var b: Int,
        var t: Int,
        var u: Boolean
    )
}
