package wear.actions;

/**
 * Holds the suspended state of sendToDevice, keeping the device name across suspension.
 */
public final class SendToDeviceContinuation extends da.c_2 {
    public String deviceName;
    public Object result;
    public int label;
    public final ActionsHandler owner;

    public SendToDeviceContinuation(ActionsHandler owner, da.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object $result) {
        this.result = $result;
        // Flag a resume so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because the resumed call reads its inputs from this object.
        return owner.sendToDevice(null, null, this);
    }
}
