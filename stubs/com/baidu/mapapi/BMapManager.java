/*
 * Stand-in for the Baidu map SDK's BMapManager (not served by any registry): the app only holds a
 * field of this type; no member is called.
 */
package com.baidu.mapapi;

public class BMapManager {
}
