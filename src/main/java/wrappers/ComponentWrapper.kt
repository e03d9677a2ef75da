/*
 * Holds one HostComponent in a final field fixed at construction.
 */
package wrappers

import widget.HostComponent

class ComponentWrapper(@JvmField val component: HostComponent)
