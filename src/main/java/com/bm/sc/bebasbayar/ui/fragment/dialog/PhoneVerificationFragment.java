/*
 * Confirms the user's phone number with a code sent by the server. On its first onStart the dialog
 * asks the server to send a code, and the resend button repeats that request. The verify button
 * sends the typed code. Every request is a credentialed JSON POST built from the merchant id, PIN
 * and token kept in AppSession. A successful verification reports TRUE to onDialogClosingListener
 * before the dialog dismisses itself.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.VerifyMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

public class PhoneVerificationFragment
        extends BaseDialogFragment
{
    private EditText inputCode;
    /**
     * Guards against requesting a new code more than once for the same dialog; onCreateView and
     * onStart set it.
     */
    private boolean  codeRequested;


    @Override
    public String getFragmentName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_phone_verification;
    }

    @Override
    public Bundle setupDefaultBundle( Object... objects )
    {
        // The dialog takes no arguments, so there is no Bundle to build.
        return null;
    }


    @NonNull
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        View view= super.onCreateView( inflater, container, savedInstanceState );
        inputCode= view.findViewById( R.ViewIds.input_verification_code );
        // A recreated dialog is assumed to have requested its code already, so onStart does not
        // send another one.
        if( savedInstanceState != null )
            codeRequested= true;

        final View btnVerify= view.findViewById( R.ViewIds.btn_verify );
        btnVerify.setOnClickListener( this );
        final View btnResend= view.findViewById( R.ViewIds.btn_resend );
        btnResend.setOnClickListener( this );

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Runs on the first onStart only, so coming back to the dialog keeps the code already sent.
        if( !codeRequested )
        {
            codeRequested= true;
            sendVerification( false );
        }
    }

    @Override
    public void onClick( View v )
    {
        if( v.getId() == R.ViewIds.btn_verify )
        {
            // Verification request: the same credentials as sendVerification, plus a product code
            // and the typed code stored in additional-data slot 29.
            VerifyMessage request;
            BaseSession   session= new AppSession( getActivity() );
            request= new VerifyMessage( session.retrieve( "prop:app:merchantid" ),
                                                session.retrieve( "prop:app:merchantpin" ),
                                                session.retrieve( "prop:app:token" ) );
            request.setProductCode( "VNOHPACC" );

            request.setAdditional_dataValue( 29, inputCode.getText().toString() );

            final MessageComposer messageComposer= new MessageComposer( MessageComposer.TO_MP, "" );
            messageComposer.setIs_credential( true );
            messageComposer.setIs_show_progress( true );
            messageComposer.setRequest_method( "POST" );
            messageComposer.setData_type( MessageComposer.FORMAT_JSON );
            messageComposer.setMessageProcess( new MessageProcess()
            {
                @Override
                public void preProcess()
                {

                }

                @Override
                public void backgroundProcess( long progress, long total, boolean var3)
                {

                }

                @Override
                public void afterProcess( BaseMessage response)
                {
                    final VerifyMessage verifyMessage= new VerifyMessage( response );
                    // Success shows an info dialog, and only its callback notifies the listener
                    // and dismisses, so the user reads the message before the dialog closes.
                    // Failure shows the server's description and keeps the dialog open for another
                    // try.
                    if( verifyMessage.isOK() )
                        Affinity.info( getActivity(), 1, getString( R.string.title_info ), verifyMessage.getMessageDescription(), ( which, value ) ->
                        {
                            if( PhoneVerificationFragment.this.onDialogClosingListener != null )
                                PhoneVerificationFragment.this.onDialogClosingListener.onDialogClosing( PhoneVerificationFragment.this, Boolean.TRUE );
                            PhoneVerificationFragment.this.dismiss();
                        } );
                    else
                        Affinity.info( getActivity(),false, verifyMessage.getMessageDescription() );
                }
            } );

            final MessageSender sender= new MessageSender( getActivity(), messageComposer );
            sender.setRequestMessage( request );
            sender.execute();
        }
        else if( v.getId() == R.ViewIds.btn_resend )
            sendVerification( true );
        else
            super.onClick( v );
    }


    /**
     * isResend only changes the message shown: for the first automatic request, "ulang" and
     * "Ulang" are removed from the server's description. The request itself is identical in both
     * cases and carries no product code.
     */
    public final void sendVerification( final boolean isResend )
    {
        BaseSession session= new AppSession( getActivity() );

        VerifyMessage request= new VerifyMessage( session.retrieve( "prop:app:merchantid" ),
                                                          session.retrieve( "prop:app:merchantpin" ),
                                                          session.retrieve( "prop:app:token" ) );

        final MessageComposer messageComposer= new MessageComposer( MessageComposer.TO_MP, "" );
        messageComposer.setIs_credential( true );
        messageComposer.setIs_show_progress( true );
        messageComposer.setRequest_method( "POST" );
        messageComposer.setData_type( MessageComposer.FORMAT_JSON );
        messageComposer.setMessageProcess( new MessageProcess()
        {
            @Override
            public void preProcess()
            {

            }

            @Override
            public void backgroundProcess( long progress, long total, boolean var3)
            {

            }

            @Override
            public void afterProcess( BaseMessage response)
            {
                VerifyMessage verifyMessage= new VerifyMessage( response );
                String        description= verifyMessage.getMessageDescription();
                if( !isResend )
                    description= description.replace( "ulang", "" ).replace( "Ulang", "" );
                // The server's isOK result picks the success or failure style of the info dialog.
                Affinity.info( getActivity(), verifyMessage.isOK(), description );
            }
        } );

        final MessageSender sender= new MessageSender( getActivity(), messageComposer );
        sender.setRequestMessage( request );
        sender.execute();
    }
}
