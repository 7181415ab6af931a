// Stand-in for the chat service's message model (only used as a type).
package io.rong.imlib.model;

public class Message {
}
