// Stand-in for Minecraft's DefaultedRegistry (class_7922): a registry, as class_2378 keeps it.
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
}
