/*
 * Declares a class with no body, supertype or members.
 */
package com.torvevio.im.ui.main.adapter

class MoneyTaskListAdapter
