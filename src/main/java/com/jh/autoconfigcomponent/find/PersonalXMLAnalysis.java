/*
 * Reads the menu XML from the app's assets into a list of menu groups, keeps only the items that
 * pass a per-component visibility check, and sorts items and groups by their order values. pase
 * opens the asset and runs a ParserHandler over it, then returns the groups the handler built. The
 * handler carries state across SAX callbacks: startElement creates group and item objects,
 * characters collects text into one shared builder, and endElement copies that text into item
 * fields. When an item closes, endElement adds it if it passes the check; when a group closes, it
 * sorts and attaches the group's items; when the menu closes, it sorts the groups. Items must sit
 * inside a group, because each new item reads the current group's order.
 */
package com.jh.autoconfigcomponent.find;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Describe： 描述 xml解析、菜单集合信息处理
 */

public class PersonalXMLAnalysis {

    /**
     * 解析assets中的菜单xml
     * @return 菜单分组集合，只包含权限判断通过的item
     */
    public ArrayList<MenuGroupItem> pase(Context context){
        ArrayList<MenuGroupItem> groups=null;
        InputStream inputStream=null;
        try {
            // The asset name is fixed, so only this one file is ever parsed.
            inputStream=context.getResources().getAssets().open("myPagerMenu_new.xml");
            SAXParserFactory factory =SAXParserFactory.newInstance();
            // The handler matches elements by localName, and a parser that is not namespace-aware
            // may pass localName as an empty string, in which case no element would match.
            factory.setNamespaceAware(true);
            SAXParser parser=factory.newSAXParser();
            ParserHandler handler=new ParserHandler();
            parser.parse(inputStream,handler);
            // groups is set only after parse returns, so if opening or parsing fails the method
            // returns null and callers must handle that.
            groups = handler.getGroups();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A NumberFormatException from an order value is not caught above and propagates to the
        // caller.
        return groups;
    }

    /**
     * 根据 order 重新排序
     * @param items
     */
    private void comparatorItems(ArrayList<MyPageMenuItem> items) {
        Collections.sort(items, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MyPageMenuItem menuItem1 = (MyPageMenuItem) o1;
                MyPageMenuItem menuItem2 = (MyPageMenuItem) o2;

                // Ascending order: for orders 3 and 1 the result is 2, so the item with order 1
                // comes first; Collections.sort is stable, so items with equal orders keep their
                // document order.
                return menuItem1.getOrder() - menuItem2.getOrder();
            }
        });
    }

    /**
     * 根据 order 重新排序
     * @param groups
     */
    private void comparatorGroups(ArrayList<MenuGroupItem> groups) {
        Collections.sort(groups, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                MenuGroupItem menuItem1 = (MenuGroupItem) o1;
                MenuGroupItem menuItem2 = (MenuGroupItem) o2;

                // Same ascending rule as for items, applied to the order attribute read from each
                // group tag.
                return menuItem1.getmOrder() - menuItem2.getmOrder();
            }
        });
    }

    /**
     * Builds state across SAX callbacks; an instance is meant to parse a single document, because
     * startDocument resets the group list.
     */
    private class ParserHandler extends DefaultHandler{

        private ArrayList<MenuGroupItem> mGroups;
        /**
         * Items of the group being parsed; it is replaced at each group start and handed to that
         * group on group end.
         */
        private ArrayList<MyPageMenuItem> mItems;
        private MenuGroupItem mGroupTemp;
        private MyPageMenuItem mItemTemp;

        /**
         * One builder serves all elements; it is cleared at each start tag, so at an end tag it
         * holds only the text since the last start tag.
         */
        private StringBuilder mBuilder;

        /**
         * 返回菜单分组集合
         * @return
         */
        public ArrayList<MenuGroupItem> getGroups(){
            return mGroups;
        }

        @Override
        public void startDocument() throws SAXException {
            super.startDocument();

            // Fresh collections on each document start, so getGroups returns only this parse's
            // results.
            mGroups=new ArrayList<MenuGroupItem>();
            mBuilder=new StringBuilder();
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            super.startElement(uri, localName, qName, attributes);

            if(localName.equals("group")){
                mItems=new ArrayList<MyPageMenuItem>();
                mGroupTemp=new MenuGroupItem();

                //group 标签属性
                String o_order = attributes.getValue("order");
                String o_show = attributes.getValue("show");
                String o_orient = attributes.getValue("orientation");
                // A missing or empty order attribute becomes 0, and a non-numeric value throws
                // NumberFormatException; orientation follows the same rule.
                mGroupTemp.setmOrder(Integer.valueOf(TextUtils.isEmpty(o_order)?"0":o_order));
                // Only the exact string "1" makes the group visible; a missing attribute or any
                // other value means hidden.
                mGroupTemp.setmShow("1".equals(o_show));
                mGroupTemp.setmOrientation(Integer.valueOf(TextUtils.isEmpty(o_orient)?"0":o_orient));
                mGroupTemp.setmContentType(attributes.getValue("contentType"));
            }

            //item 标签
           if(localName.equals("item")){
                mItemTemp=new MyPageMenuItem();

                //赋值上层order
                mItemTemp.setGroupOrder(mGroupTemp.getmOrder());
            }

            // Clearing here drops whitespace and text left over from the parent element before
            // this child's content arrives.
            mBuilder.setLength(0);
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            super.characters(ch, start, length);

            // SAX may split one text node across several calls, so chunks are appended instead of
            // replacing earlier ones.
            mBuilder.append(ch,start,length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            super.endElement(uri, localName, qName);

            //item子标签
            if (localName.equals("id")){
                // Each child field applies to the current item and is trimmed, which removes the
                // indentation and newlines the XML carries around the value.
                mItemTemp.setId(mBuilder.toString().trim());
            }
            else if(localName.equals("name")){
                mItemTemp.setName(mBuilder.toString().trim());
            }
            else if(localName.equals("componentId")){
                mItemTemp.setComponentId(mBuilder.toString().trim());
            }
            else if(localName.equals("icon")){
                mItemTemp.setIcon(mBuilder.toString().trim());
            }
            else if(localName.equals("iconUrl")){
                mItemTemp.setIconUrl(mBuilder.toString().trim());
            }
            else if(localName.equals("order")){
                // An empty or non-numeric order element throws NumberFormatException.
                mItemTemp.setOrder(Integer.valueOf(mBuilder.toString().trim()));
            }
            else if(localName.equals("isArgs")){
                // Boolean.valueOf gives true only for "true" in any letter case; anything else,
                // including "1", gives false.
                mItemTemp.setArgs(Boolean.valueOf(mBuilder.toString().trim()));
            }
            else if(localName.equals("isRed")){
                mItemTemp.setRed(Boolean.valueOf(mBuilder.toString().trim()));
            }
            else if(localName.equals("event")){
                mItemTemp.setEvent(mBuilder.toString().trim());
            }
            else if(localName.equals("show")){
                String item_show = mBuilder.toString().trim();
                // Unlike isArgs and isRed, item visibility uses "1" rather than "true".
                mItemTemp.setShow("1".equals(item_show));
            }
            else if(localName.equals("method")){
                mItemTemp.setMethod(mBuilder.toString().trim());
            }

            //item 结束
            if(localName.equals("item")){

                //加入判断 权限
                boolean isshow = NumberPresenter.getInstance().isShowView(mItemTemp.getComponentId());
                // Items whose component fails the check are dropped entirely, so the group keeps
                // only the items that passed.
                if(isshow){
                    //只有当权限判断通过之后,才加入集合
                    mItems.add(mItemTemp);
                }

            }
            //当前 group 结束
            if(localName.equals("group")){
                // Items are sorted once the whole group has been read, so their order in the file
                // does not matter.
                comparatorItems(mItems);
                mGroupTemp.setmItems(mItems);
                mGroups.add(mGroupTemp);
            }
            // Groups are sorted only when a menu element closes; without one, they stay in
            // document order.
            if(localName.equals("menu")){
                comparatorGroups(mGroups);
            }
        }
    }

}
