/*
 * Wraps one controller value, possibly null, so it travels as a single object.
 */
package controller

class ControllerHolder(val controller: Any?)
