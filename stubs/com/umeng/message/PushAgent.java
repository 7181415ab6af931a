// Stand-in for the push service's agent (only used as a field type).
package com.umeng.message;

public class PushAgent {
}
