/*
 * Holds one geo-IP lookup result with location, network, timezone and status fields; as a data
 * class it gets value equality and copy().
 */
package brisaro.grew.subflowervpn.bean

data class GjBean(
    var asX: String,
    var city: String,
    var country: String,
    var countryCode: String,
    var isp: String,
    var lat: Double,
    var lon: Double,
    var org: String,
    var query: String,
    var region: String,
    var regionName: String,
    var status: String,
    var timezone: String,
    var zip: String
)
