package com.velronia.rilevazionepresenze.communications;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int ic_left_arrow=2131165338;

    private drawable() {
    }
  }

  public static final class string {
    public static final int back_button_labal=2131886151;

    public static final int fragment_label=2131886219;

    private string() {
    }
  }

  public static final class navigation {
    public static final int communications_graph=2131689473;

    private navigation() {
    }
  }

  public static final class layout {
    public static final int fragment_communication=2131492912;

    private layout() {
    }
  }

  public static final class id {
    public static final int action_communicationFragment_self=2131296314;

    public static final int backBtn=2131296355;

    public static final int cardContainerLl=2131296374;

    public static final int communicationContainerRl=2131296402;

    public static final int communicationFragment=2131296403;

    public static final int communicationMessageCv=2131296404;

    public static final int communicationMessageTv=2131296405;

    public static final int communications_graph=2131296406;

    public static final int headerButtonLl=2131296503;

    public static final int linkBtn=2131296541;

    public static final int loading_layout=2131296544;

    private id() {
    }
  }
}
