// Stand-in for the outside networking library: request priority, accepted but not used.
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
