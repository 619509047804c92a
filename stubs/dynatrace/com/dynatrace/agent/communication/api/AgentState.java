// Stand-in for a type of Dynatrace's agent (not served by the registry), named by LocalServerData.kt: empty.
package com.dynatrace.agent.communication.api;

public final class AgentState {
}
