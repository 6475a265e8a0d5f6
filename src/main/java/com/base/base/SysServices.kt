/*
 * Declares SysServices as an empty singleton object with no members.
 */
package com.base.base

object SysServices
