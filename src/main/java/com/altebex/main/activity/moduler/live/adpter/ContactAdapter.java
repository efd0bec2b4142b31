/*
 * Builds an alphabetical contact list with letter headers for a RecyclerView and lets the user
 * toggle a choose mark on each contact. The constructor runs handleContact once. It turns each
 * name into pinyin, sorts the pinyin strings and interleaves one header row per first letter with
 * copies of the contacts, storing the result in the static resultList. Binding tags each choose
 * icon with its row position. The adapter, as that icon's click listener, reads the tag back and
 * reports the row to the registered listener, and notifyitem then stores the new mark and redraws.
 */
package com.altebex.main.activity.moduler.live.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altebex.main.activity.R;
import com.altebex.main.activity.Utils.GlideDownLoadImage;
import com.altebex.main.activity.Utils.LogUtils;
import com.altebex.main.activity.Utils.PinyinUtils;
import com.altebex.main.activity.moduler.live.modle.Contact;
import com.altebex.main.activity.views.ContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
	/**
	 * Static, so building any new ContactAdapter replaces the rows that every existing instance
	 * shows.
	 */
	public static List<Contact> resultList;
	private List<String> mContactList;
	/**
	 * Header letters already added, in the order added; getScrollPosition checks this list before
	 * scanning the rows.
	 */
	private List<String> characterList;
	private Contact[] mContactNames;
	private LayoutInflater mLayoutInflater;
	private Context mContext;

	/**
	 * The ordinals serve as view types: 0 for header rows and 1 for contact rows.
	 */
	public static enum ITEM_TYPE {
		ITEM_TYPE_CHARACTER,
		ITEM_TYPE_CONTACT
	}

	public static enum ViewName {
		choosePIC
	}

	private OnItemClickListener mOnItemClickListener;
	public interface OnItemClickListener {
		void onItemClick(View view, ViewName name, int position);
	}
	public void setOnItemClickListener(OnItemClickListener click){
		this.mOnItemClickListener = click;
	}
	@Override
	public void onClick(View view) {
		try {
			// The tag set in onBindViewHolder gives the row position; if reading it fails, pos
			// keeps its previous value.
			pos = (int) view.getTag();
		} catch (Exception e) {
			LogUtils.e("NullPointerException","" + e.getMessage());
			LogUtils.e("NullPointerException",pos+ "--");
		}
		switch (view.getId()) {
			case R.id.imag_chooseperson:
				mOnItemClickListener.onItemClick(view, ViewName.choosePIC, pos);
				break;
		}
	}
	public ContactAdapter(Context context, Contact[] contact) {
		mContext = context;
		mLayoutInflater = LayoutInflater.from(context);
		mContactNames = contact;
		handleContact();
	}

	private void handleContact() {
		//将所有联系人保存到list
		mContactList = new ArrayList<String>();

		// 先保存联系人姓名和拼音到map和list
		Map<String, List<Contact>> contactsMap = new HashMap<String, List<Contact>>();
		for (int i = 0; i < mContactNames.length; i++) {
			String pingyin = PinyinUtils.getPingYin(mContactNames[i].getmName());
			// The key is the pinyin. Contacts that share a pinyin are kept in input order, and
			// each list entry takes the next one.
			List<Contact> samePinyin = contactsMap.get(pingyin);
			if (samePinyin == null) {
				samePinyin = new ArrayList<Contact>();
				contactsMap.put(pingyin, samePinyin);
			}
			samePinyin.add(mContactNames[i]);
			mContactList.add(pingyin);
		}

		// Only the pinyin strings are sorted, not the Contact objects; the map lookup below
		// recovers which contact each string belongs to.
		Collections.sort(mContactList, new ContactComparator());

		resultList = new ArrayList<Contact>();
		characterList = new ArrayList<String>();

		for (int i = 0; i < mContactList.size(); i++) {
			String pingyinName = mContactList.get(i);
			// The header key is the first pinyin character, upper-cased.
			String character = pingyinName.charAt(0) + "";
			character = character.toUpperCase(Locale.ENGLISH);
			if (!characterList.contains(character)) {
				// For a one-character string, hashCode equals the character's code, so this tests
				// for A to Z. Any other first character falls under one shared "?" header, which
				// is added at most once.
				if (character.hashCode() >= "A".hashCode() && character.hashCode() <= "Z".hashCode()) {
					characterList.add(character);
					resultList.add(new Contact(character, ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
				} else if (!characterList.contains("?")) {
					characterList.add("?");
					resultList.add(new Contact("?", ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()));
				}
			}
			// Takes the next contact with this pinyin; since mContactList holds one entry per
			// contact, each list is emptied exactly once. Example: sorted "li", "li", "wang" gives
			// the rows L, li, li, W, wang.
			Contact contact = contactsMap.get(pingyinName).remove(0);
			// Each contact row is a new Contact copying the name, phone, head url, id and choose
			// flag.
			resultList.add(new Contact(contact.getmName(), ITEM_TYPE.ITEM_TYPE_CONTACT.ordinal(),contact.getPhone(),contact.getHeadurl(),contact.getMeid(),contact.isIschoose()));
		}
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public int getItemCount() {
		return (resultList == null) ? 0 : resultList.size();
	}

	@Override
	public int getItemViewType(int position) {
		return resultList.get(position).getmType();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == ITEM_TYPE.ITEM_TYPE_CHARACTER.ordinal()) {
			return new CharacterHolder(mLayoutInflater.inflate(R.layout.item_character, parent, false));
		}
		return new ContactHolder(mLayoutInflater.inflate(R.layout.item_contact, parent, false));
	}
	/**
	 * position is a resultList index, such as the one passed to onItemClick; the mark is set on
	 * that row and then every row is rebound.
	 */
	public void notifyitem(int position,boolean flag){
		if (!(resultList==null)) {
			resultList.get(position).setIschoose(flag);
			String notifyitem = "notifyitem: " + resultList.size();
			notifyDataSetChanged();



		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		if (holder instanceof CharacterHolder) {
			((CharacterHolder) holder).mTextView.setText(resultList.get(position).getmName());
		} else if (holder instanceof ContactHolder) {
			ContactHolder contactHolder= (ContactHolder) holder;
			contactHolder.mTextView.setText(resultList.get(position).getmName());
			contactHolder.tv_phone.setText(resultList.get(position).getPhone());
			GlideDownLoadImage.getInstance().loadCircleImage(resultList.get(position).getHeadurl(),contactHolder.imag_head);
			// The tag is rewritten on every bind, so a recycled icon reports its new row to
			// onClick.
			contactHolder.imag_chooseperson.setTag(position);
			// The drawable shows whether this contact is currently chosen.
			if (resultList.get(position).isIschoose()){
				contactHolder.imag_chooseperson.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xuanzhong));
			}else {
				contactHolder.imag_chooseperson.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xuanze));
			}
		}
	}
	private int pos;
	public class CharacterHolder extends RecyclerView.ViewHolder {
		TextView mTextView;

		CharacterHolder(View itemView) {
			super(itemView);
			mTextView = (TextView) itemView.findViewById(R.id.character);
		}
	}

	public class ContactHolder extends RecyclerView.ViewHolder{
		TextView mTextView;
		ImageView imag_head,imag_chooseperson;
		TextView tv_phone;
		ContactHolder(View itemView) {
			super(itemView);
			mTextView = (TextView) itemView.findViewById(R.id.contact_name);
			tv_phone = (TextView) itemView.findViewById(R.id.tv_phone);
			imag_head = (ImageView) itemView.findViewById(R.id.imag_head);
			imag_chooseperson = (ImageView) itemView.findViewById(R.id.imag_chooseperson);
			// The adapter itself handles icon clicks and finds the row through the icon's tag.
			imag_chooseperson.setOnClickListener(ContactAdapter.this);

		}
	}

	/**
	 * Returns the index of the header row for ch, or -1 when no header has that letter. ch must
	 * use the upper-case form the headers use, such as "L", or "?".
	 */
	public int getScrollPosition(String ch) {
		if (characterList.contains(ch)) {
			for (int i = 0; i < resultList.size(); i++) {
				if (resultList.get(i).getmName().equals(ch)) {
					return i;
				}
			}
		}
		return -1;
	}
}
