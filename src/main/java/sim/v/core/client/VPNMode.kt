/*
 * Two modes; label is only a constructor parameter, not a readable property.
 */
package sim.v.core.client

enum class VPNMode(label: String)  {
    Rule("RULE"),
    Global("GLOBAL")
}
