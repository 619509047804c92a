// Stand-in for a type of Dynatrace's agent (not served by the registry), named by LocalServerData.kt: empty.
package com.dynatrace.agent.storage.preference;

public final class ServerConfigurationV4 {
}
